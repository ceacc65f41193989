// Stand-in for a Play services ads presenter base (renamed) (used by PresenterAdapter.java); compile-only.
package ontime;

public abstract class BaseAdPresenter {
    protected BaseAdPresenter(AdClickEvents clickEvents, AdOverlayEvents overlayEvents, AdImpressionEvents impressionEvents,
                              AdLoadEvents loadEvents, AdMetadataEvents metadataEvents, AdAppEvents appEvents,
                              AdVideoEvents videoEvents, AdEventDispatcher dispatcher, AdLifecycleEvents lifecycleEvents) {
    }

    public abstract void dispatchEvent();
}
