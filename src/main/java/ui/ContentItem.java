/*
 * Describes a piece of shared content, its URIs, and how to release access to it.
 */
package ui;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentItem {
    ClipDescription getDescription();

    Object getWrapped();

    Uri getEntryUri();

    Uri getUri();

    void releasePermission();
}
