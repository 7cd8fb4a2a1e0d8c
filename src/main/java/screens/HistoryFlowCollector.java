/*
 * Flow collector that binds each emitted list to one of two history screens. kind selects the
 * screen, and the binding runs on the main dispatcher through withContext.
 */
package screens;

import com.factory.framework.base.BaseToolbarActivity;
import com.torreno.tarot.tarot.CreationHistoryActivity;
import com.torreno.tarot.tarot.HistoryDrawActivity;

import app.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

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
        switch (this.kind) {
            case 0:
                List next = (List) value;
                // Kind 0 expects a CreationHistoryActivity and any other kind a
                // HistoryDrawActivity; a mismatched activity, or a value that is not a List, fails
                // here with ClassCastException.
                result = BuildersKt.withContext(Dispatchers.getMain(), new CreationHistoryBinder(next, (CreationHistoryActivity) this.activity), continuation);
                // If withContext suspended, the marker is returned so the caller suspends too.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            default:
                List draws = (List) value;
                result = BuildersKt.withContext(Dispatchers.getMain(), new HistoryDrawBinder(draws, (HistoryDrawActivity) this.activity), continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
        }

        // Reached when the main-thread work finished without suspending.
        return Unit.INSTANCE;
    }
}
