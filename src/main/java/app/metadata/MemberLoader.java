/*
 * Loader contract that turns proto-based class metadata into lists. Each collect method takes a
 * NameResolver, or one of its keys, plus the proto part it reads, and a TypeTable where types must
 * be resolved. Methods typed List<A> yield the loader's result type, while the others return raw
 * lists.
 */
package app.metadata;

import java.util.ArrayList;
import java.util.List;

import app.messages.ClassData;
import app.proto.ClassProto;
import app.proto.ConstructorProto;
import app.proto.MethodProto;
import app.proto.TypeParameterProto;
import app.proto.TypeProto;
import app.typetable.TypeTable;

public interface MemberLoader<A> {
    List<A> collectClasses(NameResolver nameResolver, ClassData classData, ProtoContext protoContext);

    ArrayList collectTypeAliases(NameResolver.Key key);

    ArrayList collectTypeParameters(TypeParameterProto typeParameterProto, TypeTable typeTable);

    List<A> collectConstructors(NameResolver nameResolver, ClassData classData, ProtoContext protoContext, int i, ConstructorProto constructorProto);

    List<A> collectFunctions(NameResolver nameResolver, ClassProto classProto);

    List collectSignatures(NameResolver.Key key, MethodProto methodProto);

    ArrayList collectValueParameters(TypeProto typeProto, TypeTable typeTable);

    List<A> collectNestedClasses(NameResolver nameResolver, ClassData classData, ProtoContext protoContext);

    List<A> collectProperties(NameResolver nameResolver, ClassProto classProto);
}
