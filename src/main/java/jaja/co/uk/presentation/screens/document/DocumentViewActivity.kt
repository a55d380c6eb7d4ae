/*
 * Opens a public document in its own activity. The nested Launcher packs the document's title, URL
 * and content type into a bundle under "document_view_params", and the activity passes that bundle
 * to the document view graph as its start arguments once the nav controller is ready.
 */
package jaja.co.uk.presentation.screens.document

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.PublicDocument

class DocumentViewActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        val bundle = intent.extras
        // If the intent has no extras or no "document_view_params" entry, the graph starts with
        // null arguments.
        navController.setGraph(R.navigation.document_view_graph, bundle?.getBundle("document_view_params"))
    }

    class Launcher {
        companion object {
            fun start(activity: FragmentActivity, document: PublicDocument) {
                val intent = Intent(activity, DocumentViewActivity::class.java)
                val bundle = Bundle()
                // These keys must match the ones DocumentViewFragment reads back.
                bundle.putString("public_document_title", document.name)
                bundle.putString("public_document_url", document.url)
                bundle.putString("document_type", document.contentType)
                intent.putExtra("document_view_params", bundle)
                activity.startActivity(intent)
            }
        }
    }
}
