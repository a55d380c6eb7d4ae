/*
 * Provides static helpers for three jobs: building a star-projected type from a type parameter's
 * container, deriving up to two uppercase initials from a name, and mapping small integer codes to
 * string resources inside Compose. starProjectionType collects the container's type constructors
 * and passes them to buildStarProjectionType, which substitutes them into the first upper bound.
 * The companion members are marked @JvmStatic so Java can call them on the class. The helpers keep
 * no shared state.
 */
package ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import builtins.KotlinBuiltIns
import descriptors.CallableDescriptor
import descriptors.ClassifierDescriptorWithTypeParameters
import descriptors.TypeParameterDescriptor
import geometry.PointReceiver
import jaja.asda.co.uk.R
import material.StringKey
import resolve.DescriptorUtils
import types.KotlinType
import types.StarProjectionSubstitution
import types.TypeConstructor
import types.TypeSubstitutor
import types.Variance
import java.util.Locale

open class MaterialUtils {

    open fun applyPoint(x: Float, y: Float, target: PointReceiver) {
        throw NullPointerException()
    }

    companion object {
        // Substitutes the first upper bound with star projections of the given type constructors.
        @JvmStatic
        fun buildStarProjectionType(
            typeConstructors: ArrayList<TypeConstructor>,
            upperBounds: List<KotlinType>,
            builtIns: KotlinBuiltIns
        ): KotlinType {
            // upperBounds.first() throws NoSuchElementException when the list is empty, and the
            // substitution runs at out variance.
            val substituted = TypeSubstitutor.create(StarProjectionSubstitution(typeConstructors))
                .substitute(upperBounds.first(), Variance.OUT_VARIANCE)
            // A null substitution result falls back to builtIns.defaultBound.
            return substituted ?: builtIns.defaultBound
        }

        @JvmStatic
        fun getInitials(name: String): String {
            // Any exception inside this block is caught and yields an empty string.
            return try {
                val trimmedName = name.trim()

                // This return leaves the function directly, so blank input never reaches the
                // split.
                if (trimmedName.isBlank()) {
                    return ""
                }

                val upperCaseName = trimmedName.uppercase(Locale.getDefault())
                // The name is split on single spaces, so "ada lovelace" becomes ["ADA",
                // "LOVELACE"] and yields "AL" from the first and last parts.
                val parts = upperCaseName.split(" ")

                if (parts.size > 1) {
                    "${parts.first().first()}${parts.last().first()}"
                } else {
                    // A single word gives its first two letters, so "bob" yields "BO", and a
                    // one-character name like "x" yields just "X".
                    if (parts.first().length > 1)
                        parts.first().substring(0, 2)
                    else parts.first().substring(0, 1)
                }
            } catch (e: Exception) {
                ""
            }
        }

        @Composable
        @JvmStatic
        fun getString(string: Int): String {
            // Reading the configuration local makes this composable recompose on configuration
            // changes such as a locale switch, so the strings are fetched again.
            LocalConfiguration.current
            val resources = LocalContext.current.resources
            // Codes are tested in order from 0 to 6, each through StringKey.areEqual, and a code
            // that matches none yields an empty string.
            return if (StringKey.areEqual(string, 0)) {
                resources.getString(R.string.navigation_menu)
            } else if (StringKey.areEqual(string, 1)) {
                resources.getString(R.string.close_drawer)
            } else if (StringKey.areEqual(string, 2)) {
                resources.getString(R.string.close_sheet)
            } else if (StringKey.areEqual(string, 3)) {
                resources.getString(R.string.default_error_message)
            } else if (StringKey.areEqual(string, 4)) {
                resources.getString(R.string.dropdown_menu)
            } else if (StringKey.areEqual(string, 5)) {
                resources.getString(R.string.range_start)
            } else if (StringKey.areEqual(string, 6)) {
                resources.getString(R.string.range_end)
            } else {
                ""
            }
        }

        // Builds the star projection type from the type parameters of the declaring container.
        @JvmStatic
        fun TypeParameterDescriptor.starProjectionType(): KotlinType {
            val descriptor = containingDeclaration
            return if (descriptor is ClassifierDescriptorWithTypeParameters) {
                val parameters = descriptor.typeConstructor.parameters
                // The type constructors of the classifier's declared parameters are collected in
                // declaration order.
                val typeConstructors = parameters.mapTo(ArrayList<TypeConstructor>(parameters.size)) { it.typeConstructor }
                buildStarProjectionType(typeConstructors, upperBounds, DescriptorUtils.getBuiltIns(this))
            } else {
                // Only classifiers with type parameters and callables are supported, and any other
                // container throws IllegalArgumentException.
                if (descriptor !is CallableDescriptor) {
                    throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
                }
                val typeParameters = descriptor.typeParameters
                val typeConstructors = typeParameters.mapTo(ArrayList<TypeConstructor>(typeParameters.size)) { it.typeConstructor }
                buildStarProjectionType(typeConstructors, upperBounds, DescriptorUtils.getBuiltIns(this))
            }
        }
    }
}
