/*
 * Wraps MetadataContext.loadFunction as a two-argument function reference: invoke passes the
 * context and proto function straight to it, and the owner, name and signature overrides describe
 * that member to reflection.
 */
package app.reflect

import app.metadata.MetadataContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import protobuf.ProtoFunction

class LoadFunctionReference(arity: Int) : FunctionReference(arity), Function2<MetadataContext, ProtoFunction, Any> {
    override fun invoke(p1: MetadataContext, p2: ProtoFunction): Any {
        return p1.loadFunction(p2)
    }
    companion object {
        /**
         * Single shared instance, built with arity 2 to match the two parameters of invoke.
         */
        @JvmField
        val INSTANCE = LoadFunctionReference(2)
    }

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MetadataContext::class.java)

    override fun getName(): String = "loadFunction"

    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
}
