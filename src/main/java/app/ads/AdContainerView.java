/*
 * An ImageView that turns touch gestures on an ad container into AdMessages sent to the module
 * named in its config. onTouchEvent maps each handled MotionEvent action to a began, moved, ended
 * or cancelled message. Each message carries the view id, the session id, the touch point relative
 * to this view, and that point shifted by offsetX/offsetY into container coordinates. Before a
 * release is reported, the shared AdController singleton may be given this view's session. The
 * static matches method checks whether an incoming message's payload names this view.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.rewards.RewardUtils;

@SuppressLint("AppCompatCustomView")
public class AdContainerView extends ImageView {
    /**
     * Supplies the id, moduleId and skipSessionUpdate flag that touch handling reads, and the
     * containerId and adSessionId that matches compares, so it must be set before any touch
     * arrives.
     */
    public AdViewConfig adConfig;
    /**
     * Sent as ad_session_id in every touch payload and used as the key for the registry lookup on
     * release.
     */
    public String adSessionId;
    public String containerId;
    public AdMessage event;
    public boolean hidden;
    /**
     * With width, the bounds for deciding ended versus cancelled; while both stay 0 no point can
     * pass the strict checks, so every release is reported as cancelled.
     */
    public int height;
    /**
     * Added to view-relative coordinates to give container_x and container_y.
     */
    public int offsetX;
    public int offsetY;
    public boolean touchEnabled;
    public int viewId;
    public boolean wasPressed;
    public int width;

    public AdContainerView(Context context, AdMessage event, int viewId, AdViewConfig adConfig) {
        super(context);
        this.viewId = viewId;
        this.event = event;
        this.adConfig = adConfig;
    }

    @Override // android.view.View
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        AdController controller = AdController.getInstance();
        AdSessionRegistry registry = controller.l();
        // Masking with 255 keeps only the action code and drops the pointer index in bits 8 to 15,
        // so a second finger's down (5) or up (6) is recognised whatever its index.
        int action = motionEvent.getAction() & 255;
        // Handles down, up, move, cancel, pointer down and pointer up; any other code, such as
        // hover, falls through to return false.
        if (action == 0 || action == 1 || action == 3 || action == 2 || action == 5 || action == 6) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            MessageData jsonObject = new MessageData();
            RewardUtils.putInteger(jsonObject, "view_id", this.viewId);
            RewardUtils.putString(jsonObject, "ad_session_id", this.adSessionId);
            // Example: offsetX 20 and a touch at x 15 give container_x 35 and view_x 15;
            // multi-pointer branches overwrite these four keys below.
            RewardUtils.putInteger(jsonObject, "container_x", this.offsetX + x);
            RewardUtils.putInteger(jsonObject, "container_y", this.offsetY + y);
            RewardUtils.putInteger(jsonObject, "view_x", x);
            RewardUtils.putInteger(jsonObject, "view_y", y);
            RewardUtils.putInteger(jsonObject, "id", this.adConfig.getId());
            if (action != 0) {
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            if (action != 5) {
                                if (action == 6) {
                                    // index of the pointer that went up
                                    int action2 = (motionEvent.getAction() & 65280) >> 8;
                                    // Example: getAction() 0x0106 gives action 6 and pointer index
                                    // 1, so the second finger's position replaces the primary
                                    // pointer's coordinates.
                                    int x2 = (int) motionEvent.getX(action2);
                                    int y2 = (int) motionEvent.getY(action2);
                                    RewardUtils.putInteger(jsonObject, "container_x", ((int) motionEvent.getX(action2)) + this.offsetX);
                                    RewardUtils.putInteger(jsonObject, "container_y", ((int) motionEvent.getY(action2)) + this.offsetY);
                                    RewardUtils.putInteger(jsonObject, "view_x", (int) motionEvent.getX(action2));
                                    RewardUtils.putInteger(jsonObject, "view_y", (int) motionEvent.getY(action2));
                                    // Before the end or cancel message, the controller's touchedSession
                                    // is set to this view's session from the registry unless the
                                    // config turns that off.
                                    if (!this.adConfig.skipSessionUpdate) {
                                        controller.touchedSession = registry.sessions.get(this.adSessionId);
                                    }
                                    // Bounds are strict, so with width 100 a release at x 100, or
                                    // exactly at x 0, counts as outside and is cancelled.
                                    if (x2 > 0 && x2 < this.width && y2 > 0 && y2 < this.height) {
                                        new AdMessage("AdContainer.on_touch_ended", this.adConfig.moduleId, jsonObject).send();
                                    } else {
                                        new AdMessage("AdContainer.on_touch_cancelled", this.adConfig.moduleId, jsonObject).send();
                                    }
                                }
                            } else {
                                // index of the pointer that went down
                                int action3 = (motionEvent.getAction() & 65280) >> 8;
                                RewardUtils.putInteger(jsonObject, "container_x", ((int) motionEvent.getX(action3)) + this.offsetX);
                                RewardUtils.putInteger(jsonObject, "container_y", ((int) motionEvent.getY(action3)) + this.offsetY);
                                RewardUtils.putInteger(jsonObject, "view_x", (int) motionEvent.getX(action3));
                                RewardUtils.putInteger(jsonObject, "view_y", (int) motionEvent.getY(action3));
                                new AdMessage("AdContainer.on_touch_began", this.adConfig.moduleId, jsonObject).send();
                            }
                        } else {
                            new AdMessage("AdContainer.on_touch_cancelled", this.adConfig.moduleId, jsonObject).send();
                        }
                    } else {
                        new AdMessage("AdContainer.on_touch_moved", this.adConfig.moduleId, jsonObject).send();
                    }
                } else {
                    if (!this.adConfig.skipSessionUpdate) {
                        controller.touchedSession = registry.sessions.get(this.adSessionId);
                    }
                    // For a primary release the check uses the getX/getY values captured before
                    // the branch, with the same strict bounds as the pointer-up case.
                    if (x > 0 && x < this.width && y > 0 && y < this.height) {
                        new AdMessage("AdContainer.on_touch_ended", this.adConfig.moduleId, jsonObject).send();
                    } else {
                        new AdMessage("AdContainer.on_touch_cancelled", this.adConfig.moduleId, jsonObject).send();
                    }
                }
            } else {
                new AdMessage("AdContainer.on_touch_began", this.adConfig.moduleId, jsonObject).send();
            }
            // Returning true for down claims the gesture, so later move and up events keep
            // arriving at this view.
            return true;
        }
        return false;
    }

    /**
     * True only when the payload's id equals viewId and its container_id and ad_session_id equal
     * those held in adConfig.
     */
    public static boolean matches(AdContainerView adContainerView, AdMessage message) {
        MessageData payload = message.data;
        return RewardUtils.getInt(payload, "id") == adContainerView.viewId
                && RewardUtils.getInt(payload, "container_id") == adContainerView.adConfig.containerId
                && payload.getString("ad_session_id").equals(adContainerView.adConfig.adSessionId);
    }
}
