/*
 * BaseList over the given ArrayList whose type provider is a ConstantTypeProvider built from the
 * same immutable collection, which is also kept as context.
 */
package app.metadata;

import java.util.ArrayList;

import app.constants.BaseList;
import app.types.AbstractImmutableCollection;

public final class ContextualList extends BaseList {
    public final AbstractImmutableCollection context;

    public ContextualList(ArrayList arrayList, AbstractImmutableCollection abstractImmutableCollection) {
        super(new ConstantTypeProvider(abstractImmutableCollection), arrayList);
        this.context = abstractImmutableCollection;
    }
}
