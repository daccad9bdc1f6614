// Stand-in for the Zoho Desk portal SDK's event bus (not served). The article screen creates one and
// posts nothing through it, so it carries no members.
package com.zoho.deskportalsdk.android.bridge;

public class DeskSdkBus {
}
