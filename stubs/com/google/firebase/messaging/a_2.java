// Stand-in for Firebase Messaging's message store.
package com.google.firebase.messaging;

public final class a_2 {
}
