// Stand-in for Firebase's Kotlin entry object (not served here): the receiver of the per-product extensions.
package com.google.firebase.ktx

object Firebase
