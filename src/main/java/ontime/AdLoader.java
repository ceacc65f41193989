/*
 * Builds an ad result of type T in two stages run through the task graph. fetchResponse yields a
 * response future for the server-transaction stage, and render passes that future through the
 * preprocessor and then the renderer in the renderer stage. load chains the two, taking its
 * request from requestSource. All collaborators are fixed in the constructor and shared by every
 * call, and several steps are switched or timed by runtime flags read through wh4.j.f.
 */
package ontime;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class AdLoader<T> {

    public final zg2 responseParser;
    public final u63 requestConfig;
    public final oa3 taskGraph;
    public final gn1 preprocessor;
    public final uo2<T> renderer;
    public final uy1 eventCallbacks;
    public final q63 signalsResult;
    public final vh2 adapterConfig;
    public final lu1 requestSource;
    public final Executor executor;
    public final sh2 requestTransformer;
    public final kl2 tracker;

    public AdLoader(zg2 responseParser, u63 requestConfig, oa3 taskGraph, gn1 preprocessor, uo2<T> renderer, uy1 eventCallbacks, q63 signalsResult, vh2 adapterConfig, lu1 requestSource, Executor executor, sh2 requestTransformer, kl2 tracker) {
        this.responseParser = responseParser;
        this.requestConfig = requestConfig;
        this.taskGraph = taskGraph;
        this.preprocessor = preprocessor;
        this.renderer = renderer;
        this.eventCallbacks = eventCallbacks;
        this.signalsResult = signalsResult;
        this.adapterConfig = adapterConfig;
        this.requestSource = requestSource;
        this.executor = executor;
        this.requestTransformer = requestTransformer;
        this.tracker = tracker;
    }

    /**
     * Chooses one of three sources in priority order: a preset signalsResult, then a chain built
     * from requestConfig.d.x, and otherwise the given request passed through requestTransformer.
     */
    public final hi3<q63> fetchResponse(hi3<u91> request) {
        pa3 stage = pa3.SERVER_TRANSACTION;
        // A preset result skips everything below, including the flag-driven reposting, and
        // completes the stage with that value at once.
        if (this.signalsResult != null) {
            return this.taskGraph.c(stage).b(ik2.m(this.signalsResult)).e();
        }
        xb4 pinger = el0.B.i;
        Objects.requireNonNull(pinger);
        rv0<Boolean> enabledFlag = cw0.Z1;
        // With flag cw0.Z1 on, pending posts of pinger.a are removed before it is posted again
        // with the cw0.a2 delay in milliseconds, so each call under the pinger.b lock leaves one
        // fresh post queued.
        if (wh4.j.f.a(enabledFlag).booleanValue()) {
            synchronized (pinger.b) {
                pinger.a();
                Handler handler = bk0.i;
                handler.removeCallbacks(pinger.a);
                Runnable task = pinger.a;
                rv0<Long> delayFlag = cw0.a2;
                handler.postDelayed(task, wh4.j.f.a(delayFlag).longValue());
            }
        }
        if (this.requestConfig.d.x != null) {
            ea3 transaction = this.taskGraph.c(stage);
            zg2 parser = this.responseParser;
            Objects.requireNonNull(parser);
            q41 engine = el0.B.p.b(parser.a, parser.b);
            m41 converter = l41.b;
            r41 normalizer = new r41<>(engine.a, "google.afma.response.normalize", converter, converter);
            qg4 adConfig = parser.c.d.x;
            // Starts from an already completed empty string and applies ch2, the normalizer's b
            // and then eh2 in that order, each step on parser.d.
            return transaction.b(ik2.q(ik2.q(ik2.q(ik2.m(""), new ch2(parser, adConfig), parser.d), normalizer::b, parser.d), new eh2(parser), parser.d)).e();
        }
        ga3 graph = this.taskGraph.b(stage, request);
        // In the default path, requestTransformer.a is applied to the request within the graph,
        // using graph.f.a.
        return graph.c((jh3<u91, ?>) this.requestTransformer::a, graph.f.a).e();
    }

    public final hi3<T> load() {
        return render(fetchResponse(this.requestSource.b()));
    }

    /**
     * When flag cw0.R2 is on, rendering has no time limit; otherwise the same preprocessor and
     * renderer chain is bounded by the number of seconds in flag cw0.S2.
     */
    public final hi3<T> render(hi3<q63> response) {
        pa3 stage = pa3.RENDERER;
        rv0<Boolean> noTimeoutFlag = cw0.R2;
        if (wh4.j.f.a(noTimeoutFlag).booleanValue()) {
            return this.taskGraph.b(stage, response).b(this.preprocessor).b(this.renderer).e();
        }
        ga3 graph = this.taskGraph.b(stage, response).b(this.preprocessor).b(this.renderer);
        rv0<Integer> timeoutFlag = cw0.S2;
        return graph.a(wh4.j.f.a(timeoutFlag).intValue(), TimeUnit.SECONDS).e();
    }
}
