package com.branelia.kingdoms.uc.ui;

import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.ui.map.MapView;

/** Holds the world map (MapView) and its refresh button; show() opens it as a WorldScreen over the city. */
public final class MapContainer {
    private final MapView mapView = new MapView(AppContext.getInstance().getContext());
    private final Button refreshButton = new Button(AppContext.getInstance().getContext());

    public MapContainer() {
        refreshButton.setText("刷新");
        refreshButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                // the fiefs around, listed afresh (listFiefs hands them to the map)
                new com.branelia.kingdoms.uc.task.BackgroundTask() {
                    protected void work() throws com.branelia.kingdoms.uc.exception.GameException {
                        com.branelia.kingdoms.uc.net.ServerFacade.getInstance().listFiefs(0, new com.branelia.kingdoms.uc.model.ListData());
                    }
                }.start();
            }
        });
        mapView.addView(refreshButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)); // the guide's tip centres above it
    }

    public MapView getMapView() {
        return mapView;
    }

    public Button getRefreshButton() {
        return refreshButton;
    }

    public void show() {
        AppContext.getInstance().popToMain();
        new WorldScreen(mapView).show();
    }
}
