package unnamed;

import app.util.ImageCompressTask;

import java.io.File;

import r.Unit;
import r.k.b.Function0;
import r.k.c.Lambda;

public final class DeleteFileAction extends Lambda implements Function0<Unit> {
    public final int index;
    public final Object owner;
    public final Object source;

    public DeleteFileAction(int index, Object owner, Object source) {
        super(0);
        this.index = index;
        this.owner = owner;
        this.source = source;
    }

    @Override // r.k.b.Function0
    public final Unit invoke() {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                ((ImageCompressTask) this.owner).action.handle((File) this.source);
                return Unit.a;
            }
            throw null;
        }
        ((ImageCompressTask) this.owner).action.handle((File) this.source);
        return Unit.a;
    }
}
