/*
 * Sends a recruit request for the owning panel's guild and unit in the background. On success it
 * plays a sound, shows the returned units in a result dialog, merges the returned army and
 * response info into shared game state, and refreshes the panel. work stores the server result
 * that onSuccess reads, so onSuccess relies on work having finished without an exception.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.message.RecruitResult;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.sound.SoundPlayer;
import com.branelia.kingdoms.uc.util.TextUtil2;

final class RecruitTask extends BackgroundTask{
    
    public RecruitTask(RecruitPanel owner, int count){
        this.owner = owner;
        this.count = count;
    }
    
    @Override
    protected final String getLoadingText() {
        return "训练中…";
    }
    
    @Override
    protected final String getFailMsg() {
        return "训练失败";
    }
    
    @Override
    protected final void work() throws GameException {
        result = ServerFacade.getInstance().recruit(owner.guildInfo.getId(), 
                owner.unit.getId(),1, count);
    }
    
    @Override
    protected final void onSuccess() {
        SoundPlayer.play(R.raw.sfx_recruit);
        // The dialog receives its unit data before show is called, so it opens with the recruited
        // units filled in.
        dialog.setData(result.getUnits());
        dialog.show("招募成功", "恭喜你招募了" + TextUtil2.color(""+ count, R.color.k7_color5) + "名"
                + owner.unit.getName(), null,false);
        // The same army is merged into both fief data and fief status so that both stay in step.
        GameState.fiefData.add(result.getArmy());
        GameState.fiefStatus.add(result.getArmy()); // the troop setup's rows (getTroopInfo)
        GameState.applyResponse(result.getInfo()); // the gold paid
        // The refresh comes last so the panel reads the state updated just above.
        owner.refresh();
    }
    
    final RecruitPanel owner;
    private final RecruitResultDialog dialog = new RecruitResultDialog();
    private RecruitResult result;     
    private int count;
}
