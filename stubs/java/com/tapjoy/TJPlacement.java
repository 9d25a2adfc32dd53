// Stand-in for Tapjoy's placement (see Tapjoy.java): content is ready once requested while connected.
package com.tapjoy;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean ready;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() { return name; }

    public void requestContent() {
        if (!Tapjoy.isConnected()) { listener.onRequestFailure(this, new TJError()); return; }
        listener.onRequestSuccess(this);
        ready = true;
        listener.onContentReady(this);
    }

    public boolean isContentReady() { return ready; }

    public boolean isContentAvailable() { return ready; }

    /**
     * Show and dismiss are reported together at once, with no content displayed, unlike Tapjoy.
     */
    public void showContent() {
        if (!ready) return;
        listener.onContentShow(this);
        listener.onContentDismiss(this);
    }
}
