// Stand-in for Firebase Storage: a path below the local folder that FirebaseStorage names.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    private final String dir;
    private final String path;

    StorageReference(String dir, String path) {
        this.dir = dir;
        this.path = path;
    }

    public StorageReference child(String childPath) {
        return new StorageReference(dir, path.isEmpty() ? childPath : path + "/" + childPath);
    }

    /**
     * The file's URI, or a failed task when the file is missing.
     */
    public Task<Uri> getDownloadUrl() {
        File file = new File(dir, path);
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException(file.getPath()));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}
