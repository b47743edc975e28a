// Stand-in for Google's User Messaging Platform consent information (not served here): no consent is stored, so reset has nothing to clear.
package com.google.android.ump;

public interface ConsentInformation {
    void reset();
}
