package com.torlanix.nineyirouter.routeargs.argsgen

import android.content.Context
import android.content.Intent
import java.io.Serializable

object NyRouteDestinations {
    const val ARG = "com.torlanix.route.ARG"

    class Destination(val route: String, val arg: Serializable)

    class RouteMeta(private val destination: Destination) {
        /** Starts the screen that answers the route, handing it the route's arg. */
        fun navigate(context: Context) =
            context.startActivity(Intent(destination.route).putExtra(ARG, destination.arg))
    }

    fun createRouteMeta(destination: Destination) = RouteMeta(destination)
}
