package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.callback.ActionCallback;

final class InheritConfirmListener implements ActionCallback {
    final GeneralInheritPage owner;

    InheritConfirmListener(GeneralInheritPage owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        new RecruitPage2().refresh();
    }
}
