// Stand-in for the load-more fork of Ultra-Pull-To-Refresh (in.srain.cube.views.ptr, not served):
// the pull distance of the current and the previous move, in pixels from the start position.
package in.srain.cube.views.ptr.indicator;

public class PtrIndicator {
    private int currentPosY;
    private int lastPosY;

    public int getCurrentPosY() {
        return currentPosY;
    }

    public int getLastPosY() {
        return lastPosY;
    }

    public void setCurrentPos(int posY) {
        lastPosY = currentPosY;
        currentPosY = posY;
    }
}
