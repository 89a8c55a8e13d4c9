/*
 * A no-argument Kotlin function object that, when invoked, hands its File to the action of its
 * ImageCompressTask owner.
 */
package app.util;

import app.util.ImageCompressTask;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompressedFileAction extends Lambda<Unit> implements Function0<Unit> {
    public final int index;
    public final Object owner;
    public final Object source;

    public CompressedFileAction(int index, Object owner, Object source) {
        super(0);
        this.index = index;
        this.owner = owner;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Indices 0 and 1 do the same call; any other index throws a NullPointerException, and an
        // owner or source of another type fails its cast.
        int branchIndex = this.index;
        if (branchIndex != 0) {
            if (branchIndex == 1) {
                ((ImageCompressTask) this.owner).getAction().invoke((File) this.source);
                return Unit.INSTANCE;
            }
            throw null;
        }
        ((ImageCompressTask) this.owner).getAction().invoke((File) this.source);
        return Unit.INSTANCE;
    }
}
