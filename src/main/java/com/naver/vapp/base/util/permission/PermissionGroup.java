package com.naver.vapp.base.util.permission;

/**
 * Groups permissions that are requested together under one request code.
 */
public enum PermissionGroup {
	Essential(new Permission[] {Permission.Phone}, 1),
	Broadcast(new Permission[] {Permission.Camera, Permission.Mics, Permission.Storage}, 2),
	Camera(new Permission[] {Permission.Camera, Permission.Storage}, 3),
	Album(new Permission[] {Permission.Storage}, 4),
    Location(new Permission[] {Permission.Location}, 6),
    Record(new Permission[] {Permission.Mics, Permission.Storage}, 7),
    ;

	private Permission[] permissions;
    private int requestCode;

	PermissionGroup(Permission[] p, int req) {
		permissions = p;
        requestCode = req;
    }

    /**
     * permission request 시에 사용된 req code 값으로 enum을 찾느다.
     * */
    public static PermissionGroup getPermissionGroup(int key) {
        if (Essential.getRequestCode() == key) {
            return Essential;
        }
        if (Broadcast.getRequestCode() == key) {
            return Broadcast;
        }
        if (Camera.getRequestCode() == key) {
            return Camera;
        }
        if (Album.getRequestCode() == key) {
            return Album;
        }
        if (Location.getRequestCode() == key) {
            return Location;
        }
        if (Record.getRequestCode() == key) {
            return Record;
        }

        return null;
    }

    /**
     * 메니패스트에 선언된 permission 값을 return 한다.
     * */
    public String[] getPermissionStrings() {
        // Builds manifest strings in the same order as getPermissions.
        String[] result = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            result[i] = permissions[i].toString();
        }

        return result;
    }

    /**
     * permission enum 값들을 return 한다.
     * */
	public Permission[] getPermissions() {
		return permissions;
	}

    /**
     * permission request 시에 사용된 req code 값을 return 한다.
     * */
	public int getRequestCode() {
		return requestCode;
	}
}
