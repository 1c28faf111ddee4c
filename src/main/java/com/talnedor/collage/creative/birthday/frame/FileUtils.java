package com.talnedor.collage.creative.birthday.frame;

import java.io.File;

/**
 * deleteDirectory and clearDirectory call each other to remove a tree depth-first.
 */
public class FileUtils {
	//delete a folder together with its files and sub-folders
    public static boolean deleteDirectory(String sPath) {
        // If folder path doesn't end with a "/", then add at the end
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        File directoryPath = new File(sPath);
        // A missing path or a plain file gives false, and nothing is removed.
        boolean isDeleted = false;
        // If folder is directory and exists, and everything is clear, delete the folder
        if (directoryPath.exists() && clearDirectory(sPath)){
        	// Only reached once every entry is gone, since a non-empty directory cannot be
        	// deleted.
        	isDeleted = new File(sPath).delete();
        }
        return isDeleted;
    }

    /**
     * delete a file
     */
    public static boolean deleteFile(String filePath) {
        File deleteFile = new File(filePath);
        boolean isDeleted = false;
        if (deleteFile.isFile() && deleteFile.exists()) {
            isDeleted = deleteFile.delete();
        }
        return isDeleted;
    }

    /**
     * delete all files and sub-folders under a folder
     */
    public static boolean clearDirectory(String sPath) {
        // If folder path doesn't end with a "/", then add at the end
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }

        File directoryPath = new File(sPath);
        // If the path does not exist or not a directory, return false
        if (!directoryPath.exists() || !directoryPath.isDirectory()) {
            return false;
        }

        // An empty directory skips the loop and counts as cleared.
        boolean isDeleted = true;
        // Find and delete all sub-files and sub-directories
        File[] allFiles = directoryPath.listFiles();
        // Stops at the first failure, leaving earlier entries deleted and later ones in place.
        for (int i = 0; i < allFiles.length; i++) {
            // If it is a sub-file, delete it
            if (allFiles[i].isFile()) {
                isDeleted = deleteFile(allFiles[i].getAbsolutePath());
                // If it fails, return error
                if (!isDeleted) {
                	return isDeleted;
                }
            } else {
                isDeleted = deleteDirectory(allFiles[i].getAbsolutePath());
                // If it fails, return error
                if (!isDeleted) {
                	return isDeleted;
                }
            }
        }
        return isDeleted;
    }	
}
