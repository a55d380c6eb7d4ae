/*
 * Extends MemberLoader with two operations that each produce a C from a name resolver, a class
 * proto and an immutable collection, while member results keep MemberLoader's type A.
 */
package app.metadata;

import app.proto.ClassProto;
import app.types.AbstractImmutableCollection;

public interface ClassResolver<A, C> extends MemberLoader<A> {
    C resolveClass(NameResolver nameResolver, ClassProto classProto, AbstractImmutableCollection abstractImmutableCollection);

    C resolveFunction(NameResolver nameResolver, ClassProto classProto, AbstractImmutableCollection abstractImmutableCollection);
}
