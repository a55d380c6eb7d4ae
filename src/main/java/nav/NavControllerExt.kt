package nav

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import jaja.asda.co.uk.R

/** The navigation controller of the activity's main navigation host. */
fun Activity.navController(): NavController = Navigation.findNavController(this, R.id.nav_host_fragment)
