/*
 * Caches the icon container, quality, name, level, state, experience bar, progress text, skill and
 * specialty views of a hero row for reuse when the row is recycled.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.ui.ProgressBar;

final class HeroHolder {
    ViewGroup iconLayout;
    TextView qualityName;
    TextView heroName;
    TextView heroLevel;
    TextView state;
    ProgressBar progressBar;
    TextView progressDesc;
    TextView skillType;
    TextView armProps;
}
