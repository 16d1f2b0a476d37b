package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.ui.guild.Page;
import com.branelia.kingdoms.uc.ui.map.MapView;

/** The world map as a page over the city: shown by MapContainer.show, left with back. */
public final class WorldScreen extends Page {
    private final MapView mapView;

    WorldScreen(MapView mapView) {
        this.mapView = mapView;
    }

    void show() {
        AppContext.getInstance().pushPage(this);
        AppContext.getInstance().addContentView(mapView);
        mapView.bringToFront();
        refresh();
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
