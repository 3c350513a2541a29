/*
 * Checked IOException carrying a fixed message that reports no available internet connection.
 */
package com.quadenex.plugin.common.exceptions;

import java.io.IOException;

public class NoInternetNetworkException extends IOException {
    public NoInternetNetworkException(){
        super("No internet connection available");
    }
}
