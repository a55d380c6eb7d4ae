/*
 * Serves several unrelated callback interfaces from one class that holds an untyped target and an
 * integer kind. Every override casts target to the type it needs, so the target must suit the
 * interface the instance is handed out as, or the cast throws. The Realm transaction deletes
 * either a repository's whole class or the licence rows of one source. The commit-content callback
 * turns content from an input method into a receive-content payload for a View. The transfer
 * function evaluates either a color space's OETF or a parametric curve.
 */
package app.graphics

import android.content.ClipData
import android.graphics.ColorSpace
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo

import app.realm.BaseRealmRepository
import app.view.extensions.ContentInfoCompat
import app.view.extensions.ViewCompat

import colorspace.DoubleFunction
import colorspace.TransferParameters
import inputmethod.CommitContentListener
import inputmethod.InputContentInfoHolder

import com.braze.models.cards.ICardListener
import com.braze.ui.feed.view.BaseFeedCardView
import com.twilio.conversations.CancellationToken
import com.twilio.conversations.MessageImpl

import io.realm.Case
import io.realm.Realm

import jaja.co.uk.data.repositories.dto.LicenseDTO

import kotlinx.coroutines.Job

// kind selects which of the implemented callbacks an instance serves
class MultiCallbackAdapter(
    val target: Any,
    val kind: Int,
) : DoubleFunction,
    CommitContentListener,
    ICardListener,
    CancellationToken,
    Realm.Transaction {

    /**
     * Kind 5 clears every object of the repository's realmClass. Any other kind treats target as a
     * String and deletes only the LicenseDTO rows whose lsource equals it.
     */
    override fun execute(
        realm: Realm
    ) {
        when (kind) {
            5 -> {
                val repository = target as BaseRealmRepository<*, *, *>
                realm.delete(repository.realmClass)
            }
            else -> {
                val source = target as String
                realm.where(LicenseDTO::class.java).run {
                    // The match is case-sensitive, so a source that differs only in letter case
                    // leaves its rows in place.
                    equalTo("lsource", source, Case.SENSITIVE)
                    findAll().deleteAllFromRealm()
                }
            }
        }

    }

    /**
     * Returns true only when performReceiveContent returns null. If the permission request fails,
     * the method returns false before any payload is built.
     */
    override fun onCommitContent(
        contentInfo: InputContentInfoHolder,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val view = target as View
        var finalOpts = opts
        // flag 1: the content URI permission has to be requested first
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                contentInfo.impl.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputContentInfo = contentInfo.impl.unwrap() as InputContentInfo
            finalOpts = if (finalOpts == null) {
                Bundle()
            } else {
                // The caller's Bundle is copied rather than changed, and the unwrapped
                // InputContentInfo is put into the copy.
                Bundle(finalOpts)
            }
            finalOpts.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                inputContentInfo
            )
        }
        val impl = contentInfo.impl
        // The clip holds one item, the content URI, together with the description that came with
        // the content.
        val clip = ClipData(
            impl.getDescription(),
            ClipData.Item(impl.contentUri()))
        // From API 31 the platform builder gets the clip and source 2 through its constructor.
        // Below that, the legacy builder gets the same two values as fields.
        val builder: ContentInfoCompat.BuilderCompat = if (Build.VERSION.SDK_INT >= 31) {
            ContentInfoCompat.PlatformBuilder(clip, 2)
        } else {
            ContentInfoCompat.LegacyBuilder().apply {
                this.clip = clip
                source = 2
            }
        }
        builder.setLinkUri(impl.linkUri())
        // finalOpts is still the caller's opts, possibly null, when the flag was clear or the API
        // level is below 25.
        builder.setExtras(finalOpts)
        val payload = builder.build()
        return ViewCompat.performReceiveContent(view, payload) == null
    }

    /**
     * cancel and a do not read kind; they pass target on after casting it.
     */
    override fun cancel() {
        MessageImpl.b(target as Job)
    }

    override fun a() {
        BaseFeedCardView.b(target as BaseFeedCardView)
    }

    /**
     * Kind 0 applies the color space's OETF. Any other kind uses the TransferParameters curve.
     */
    override fun transform(d: Double): Double =
        when (kind) {
            0 -> {
                val target = target as ColorSpace.Rgb
                target.oetf.applyAsDouble(d)
            }
            else -> {
                val target = target as TransferParameters
                // power curve from the threshold up, linear segment below it
                if (d >= target.threshold) {
                    // Example with scale 1, offset 0, exponent 2, powerOffset 0.1, threshold 0.1
                    // and linearScale 0.5: d=0.5 gives 0.25+0.1=0.35, and d=0.05 takes the linear
                    // branch and gives 0.025 plus linearOffset.
                    Math.pow(d * target.scale + target.offset, target.exponent) + target.powerOffset
                } else {
                    d * target.linearScale + target.linearOffset
                }
            }
        }

}
