package com.naver.vapp.utils.permission;

/**
 * Request codes must stay distinct from each other, since fromRequestCode maps a code back to
 * exactly one group.
 */
public enum PermissionGroup {
    // Permissions essential to use app
    Essential(new Permission[]{Permission.Phone}, 1),

    // Permissions required to broadcast
    Broadcast(new Permission[]{Permission.Camera, Permission.Mics, Permission.Storage}, 2),

    // Permissions required to open camera
    Camera(new Permission[]{Permission.Camera, Permission.Storage}, 3),

    // Permissions required to access album
    Album(new Permission[]{Permission.Storage}, 4),

    // Permission required to access location
    Location(new Permission[]{Permission.Location}, 6);

    private Permission[] permissions;
    private int requestCode;

    PermissionGroup(Permission[] permissions, int requestCode) {
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    /**
     * Names come out in declaration order, e.g. Broadcast gives camera, audio, storage.
     */
    public String[] getPermissionNames() {
        String[] result = new String[permissions.length];

        for (int i = 0; i < permissions.length; i++) {
            result[i] = permissions[i].toString();
        }

        return result;
    }

    /**
     * Returns the internal array itself; writing to it changes the group for every caller.
     */
    public Permission[] getPermissions() {
        return permissions;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Returns null for codes that belong to no group, such as codes from other screens.
     */
    public static PermissionGroup fromRequestCode(int requestCode) {
        if (Essential.getRequestCode() == requestCode) {
            return Essential;

        } else if (Broadcast.getRequestCode() == requestCode) {
            return Broadcast;

        } else if (Camera.getRequestCode() == requestCode) {
            return Camera;

        } else if (Album.getRequestCode() == requestCode) {
            return Album;

        } else if (PermissionGroup.Location.getRequestCode() == requestCode) {
            return PermissionGroup.Location;

        } else {
            return null;
        }
    }
}
