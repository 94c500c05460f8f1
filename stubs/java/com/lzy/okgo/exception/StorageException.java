// Stand-in for OkGo 3.0.x's StorageException (library not served here): a file could not be
// written (no storage or no permission).
package com.lzy.okgo.exception;

public class StorageException extends Exception {

    public StorageException(String message) {
        super(message);
    }
}
