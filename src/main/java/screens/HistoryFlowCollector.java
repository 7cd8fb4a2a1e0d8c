package screens;

import com.factory.framework.base.BaseToolbarActivity;
import com.torreno.tarot.tarot.CreationHistoryActivity;
import com.torreno.tarot.tarot.HistoryDrawActivity;

import app.async.CoroutineBuilders;
import app.async.DispatcherHub;
import app.async.internal.MainDispatcherHolder;
import app.async.scheduling.BackgroundScheduler;
import app.coroutines.Continuation;
import app.coroutines.intrinsics.SuspendMarker;
import app.flow.FlowCollector;
import app.lang.UnitValue;

import java.util.List;

/**
 * One collector serves two screens. For kind 0, activity must be a CreationHistoryActivity; for
 * any other kind it must be a HistoryDrawActivity. Otherwise the cast throws.
 */
public final class HistoryFlowCollector implements FlowCollector {
    public final int kind;
    public final BaseToolbarActivity activity;

    public HistoryFlowCollector(BaseToolbarActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result;
        BackgroundScheduler scheduler;
        switch (this.kind) {
            case 0:
                List next = (List) value;
                scheduler = DispatcherHub.DEFAULT;
                // Hands the list to the loader on the main dispatcher.
                result = CoroutineBuilders.withContext(MainDispatcherHolder.DISPATCHER, new CreationHistoryLoader(next, (CreationHistoryActivity) this.activity, null), continuation);
                // Passes the suspension marker up so the caller suspends too. It is resumed
                // through continuation.
                if (result == SuspendMarker.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            default:
                List draws = (List) value;
                scheduler = DispatcherHub.DEFAULT;
                result = CoroutineBuilders.withContext(MainDispatcherHolder.DISPATCHER, new DrawHistoryLoader(draws, (HistoryDrawActivity) this.activity, null), continuation);
                if (result == SuspendMarker.COROUTINE_SUSPENDED) {
                    return result;
                }
        }

        // Reached only when withContext finished without suspending.
        return UnitValue.INSTANCE;
    }
}
