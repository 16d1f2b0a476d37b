package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.ui.guide.MapRefreshTipStep;
import com.branelia.kingdoms.uc.ui.guild.Page;
import com.branelia.kingdoms.uc.ui.map.MapView;

/** The world map as a page over the city: shown by MapContainer.show (the first time with the refresh tip), left with back. */
public final class WorldScreen extends Page {
    private static boolean tipShown;
    private final MapView mapView;

    WorldScreen(MapView mapView) {
        this.mapView = mapView;
    }

    void show() {
        AppContext.getInstance().pushPage(this);
        AppContext.getInstance().addContentView(mapView);
        mapView.bringToFront();
        refresh();
        if (!tipShown) {
            tipShown = true;
            new MapRefreshTipStep().show();
        }
    }

    @Override
    public void refresh() {
        mapView.refresh();
    }

    @Override
    public void destroy() {
        AppContext.getInstance().removeContentView(mapView);
    }
}
