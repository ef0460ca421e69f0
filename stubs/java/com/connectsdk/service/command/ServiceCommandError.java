// Stand-in for the ConnectSDK casting library (not served), plain stand-in: why a command failed.
package com.connectsdk.service.command;

public class ServiceCommandError {
}
