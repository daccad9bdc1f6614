// Stand-in for MoEngage's configuration provider (not served): the app only passes it on.
package com.moengage.core;

public class ConfigurationProvider {
}
