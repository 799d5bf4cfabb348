/** Stand-in for Firebase's LibraryVersionComponent, whose nested VersionExtractor CustomTabsHelper implements. */
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    private LibraryVersionComponent() {
    }

    /**
     * Generic over the context type in Firebase; Object here.
     */
    public interface VersionExtractor {
        String extract(Object context);
    }
}
