package screens;

import app.async.TaskScope;
import app.coroutines.Continuation;
import app.coroutines.impl.SuspendLambdaBase;
import app.functions.TwoArgFunction;
import app.lang.UnitValue;

import com.torreno.tarot.tarot.ArtGalleryActivity;
import com.torreno.tarot.tarot.bean.PaperRecord;
import com.torreno.tarot.tarot.bean.Papers;

import java.util.List;

/**
 * Suspend lambda that reads the records from papers and hands them to the gallery activity. Each
 * invoke runs on a fresh copy.
 */
public final class PaperRecordsLoader extends SuspendLambdaBase implements TwoArgFunction {
    public final ArtGalleryActivity activity;
    public final Papers papers;

    public PaperRecordsLoader(ArtGalleryActivity activity, Papers papers, Continuation continuation) {
        super(continuation);
        this.activity = activity;
        this.papers = papers;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PaperRecordsLoader(this.activity, this.papers, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The value passed to create is ignored. The copy keeps the same activity and papers but
        // is bound to the new continuation.
        PaperRecordsLoader loader = (PaperRecordsLoader) this.create((TaskScope) scope, (Continuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        // Whatever invokeSuspend returns is discarded, and invoke always returns unit.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.e_2.w(result);
        List<PaperRecord> records = this.papers.getRecords();
        ArtGalleryActivity.showRecords(this.activity, records);
        return UnitValue.INSTANCE;
    }
}
