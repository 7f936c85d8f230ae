package app.push

/** A state of the FCM token: placeholder, success or error. */
abstract class Envelope
