package app.contact;

import app.account.model.UserProfile;

import kotlin.coroutines.Continuation;

public interface ContactService {
    /**
     * Suspends and resumes with a UserProfile; takes an email and a phone number.
     */
    Object createContact(String email, String phoneNumber, Continuation<? super UserProfile> continuation);

    Object fetchContact(Continuation<? super UserProfile> continuation);
}
