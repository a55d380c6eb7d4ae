package app.contact;

import app.account.model.CustomerProfile;

import kotlin.coroutines.Continuation;

public interface ContactService {
    /**
     * Suspends and resumes with a CustomerProfile; takes an email and a phone number.
     */
    Object createContact(String email, String phoneNumber, Continuation<? super CustomerProfile> continuation);

    Object fetchContact(Continuation<? super CustomerProfile> continuation);
}
