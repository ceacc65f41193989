/*
 * Runnable that defers handing a Payload to a ServiceManager. The bridge, engine and dispatcher
 * chain is read only when run executes, so it must be set up by then.
 */
package ontime;

/* submits the payload to the service's dispatcher */
public final class ScheduledRunnable implements Runnable {
    public final ServiceManager service;

    public final Payload request;

    public ScheduledRunnable(ServiceManager service, Payload request){
        this.service = service;
        this.request = request;
    }

    @Override
    public final void run(){
        ServiceManager serviceManager = this.service;
        Payload payload = this.request;
        serviceManager.bridge.engine.dispatcher.submit(payload);
    }
}
