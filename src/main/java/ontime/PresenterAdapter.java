/*
 * Ad presenter that hands its nine event sources to BaseAdPresenter and keeps the dispatcher,
 * which dispatchEvent uses to call onAdEvent on listeners.
 */
package ontime;

public final class PresenterAdapter extends BaseAdPresenter {

    public final AdEventDispatcher dispatcher;

    public PresenterAdapter(AdClickEvents clickEvents, AdOverlayEvents overlayEvents, AdImpressionEvents impressionEvents,
                            AdLoadEvents loadEvents, AdMetadataEvents metadataEvents, AdAppEvents appEvents,
                            AdVideoEvents videoEvents, AdEventDispatcher presenter, AdLifecycleEvents lifecycleEvents) {
        super(clickEvents, overlayEvents, impressionEvents, loadEvents, metadataEvents, appEvents, videoEvents, presenter, lifecycleEvents);
        // The object passed as presenter is also kept here so dispatchEvent can reach it.
        dispatcher = presenter;
    }

    @Override public final void dispatchEvent() {
        dispatcher.dispatch(AdEventListener::onAdEvent);
    }
}
