/*
 * On click, builds a PlayerIndexSearchRequest from the search index held in GameState's player
 * data and reloads it. The owner window is not consulted.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;

final class OptionsOpenClickListener implements View.OnClickListener {
    final OptionsSearchWindow owner;

    OptionsOpenClickListener(OptionsSearchWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PlayerIndexSearchRequest request = new PlayerIndexSearchRequest(
                GameState.playerData.getSearchIndex());
        request.reload();
    }
}
