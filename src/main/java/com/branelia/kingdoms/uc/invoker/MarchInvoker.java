package com.branelia.kingdoms.uc.invoker;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.branelia.kingdoms.uc.combat.anim.CombatAnimator;
import com.branelia.kingdoms.uc.combat.anim.CombatSource;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyData;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.model.BattleSide;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.CampaignInfo;
import com.branelia.kingdoms.uc.model.Effect;
import com.branelia.kingdoms.uc.model.EffectSource;
import com.branelia.kingdoms.uc.model.EnemyEntry;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.protocol.HeroProto;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.guild.CombatFieldView;

import java.util.ArrayList;
import java.util.List;

/**
 * Marches a hero and the chosen troops (EnemyEntry: troop id, count) into a stage of a campaign
 * (a dungeon on the server): the server fights it, the field shows the fight and the result page
 * its result (gains, losses).
 * autoBuy is the campaign's entry as the confirm dialog chose it (0: paid with items), sent as the
 * request's code; boss (1: the boss stage) has no field in the request.
 */
public class MarchInvoker extends BackgroundTask {
	private final CampaignInfo town;
	private final int stageId;
	private final long generalId;
	private final List troops;
	private final int autoBuy;
	private AttrFormatter result;
	/** The general sent, as the review of the attacker lists it (BattleLog). */
	private final List heroes = new ArrayList();

	public MarchInvoker(CampaignInfo town, int stageId, long generalId, List troops, int autoBuy, int boss) {
		this.town = town;
		this.stageId = stageId;
		this.generalId = generalId;
		this.troops = troops;
		this.autoBuy = autoBuy;
	}

	@Override
	protected String getLoadingText() {
		return "出征中...";
	}

	@Override
	protected String getFailMsg() {
		return "出征失败";
	}

	@Override
	protected void work() throws GameException {
		result = ServerFacade.getInstance()
				.callDungeonClear(town.getProp().getId(), stageId, generalId, troops, autoBuy).getInfo();
		ArmyHolder general = GameState.heroList.findHero(generalId);
		if (general != null)
			heroes.add(new BattleLog(new HeroProto().setId(generalId).setTypeId(general.getProp().getId()).setLevel(general.getLevel()).setExp((long) general.getExp())));
	}

	/** The stage fought on the combat field: the player's troops against its defenders, then the result page. */
	@Override
	protected void onSuccess() {
		ArmyInfo me = new ArmyInfo(), foe = new ArmyInfo();
		me.setName(GameState.playerData.getPlayerName());
		me.setId(GameState.playerData.getUserId()); // the attacker's army is the player's
		foe.setName(town.getProp().getName());
		List led = new ArrayList();
		for (Object t : troops)
			led.add(new Effect(((EnemyEntry) t).getBuildingInfo(), ((EnemyEntry) t).getCount()));
		ArmyHolder general = GameState.heroList.findHero(generalId);
		ArmyData sent = new ArmyData(me, troops); // the review of the attacker: the troops and the general sent
		sent.setHeroes(heroes);
		sent.setHeroLimit(1); // the stage takes one general (SetoffPage's)
		new CombatFieldView().bindBattle(new Fight(new BattleSide(null, sent,
				new ArmyData(foe, town.getDefenders(stageId))), result,
				general == null ? null : new EffectSource(general, led)), null);
	}

	/** One round: the general's grid (a tap opens HeroDetailPanel), both sides' troop counts, the round's sign; then the clear's result (or a replay's). */
	public static final class Fight extends CombatSource {
		private final BattleSide side;
		private final AttrFormatter result;
		private final EffectSource hero;
		private boolean played;

		public Fight(BattleSide side, AttrFormatter result) {
			this(side, result, null);
		}

		Fight(BattleSide side, AttrFormatter result, EffectSource hero) {
			this.side = side;
			this.result = result;
			this.hero = hero;
		}

		public BattleSide getSide() {
			return side;
		}

		public Object getResult() {
			return result;
		}

		public boolean nextStep(CombatAnimator animator) {
			if (played)
				return false;
			played = true;
			view.showHeroGrids(null, hero, true, null);
			view.setCountText(true, side.getAtkInfo().getTotalTroops());
			view.setCountText(false, side.getDefInfo().getTotalTroops());
			Animation round = new AlphaAnimation(0f, 1f);
			round.setDuration(500);
			animator.play(view.midRoundAnimation(round, 1));
			return true;
		}
	}
}
