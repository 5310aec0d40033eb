// Stand-in for AndroidX BackEventCompat: a back gesture's event (its touch position, progress and swipe edge are read by no caller).
package androidx.activity

class b
