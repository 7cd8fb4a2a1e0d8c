/*
 * Suspend lambda that reads the records from a Papers object and hands them to the art gallery
 * activity for display. It finishes in one step and never suspends.
 */
package screens;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.torreno.tarot.tarot.ArtGalleryActivity;
import com.torreno.tarot.tarot.bean.PaperRecord;
import com.torreno.tarot.tarot.bean.Papers;

import java.util.List;

public final class PaperRecordsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArtGalleryActivity activity;
    public final Papers papers;

    public PaperRecordsLoader(ArtGalleryActivity activity, Papers papers, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.papers = papers;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The argument passed to create is ignored; each copy reuses the same activity and papers.
        return new PaperRecordsLoader(this.activity, this.papers, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh copy is built for this call and run at once, and Unit is returned whatever the
        // body produced.
        PaperRecordsLoader loader = (PaperRecordsLoader) this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the incoming result holds a failure, that exception is rethrown before the records
        // are read.
        ResultKt.throwOnFailure(result);
        List<PaperRecord> records = this.papers.getRecords();
        this.activity.showPapers(records);
        return Unit.INSTANCE;
    }
}
