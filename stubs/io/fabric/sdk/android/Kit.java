// Stand-in for Fabric's Kit (io.fabric.sdk.android): a part started through Fabric.with; Fabric
// is a remote service.
package io.fabric.sdk.android;

public abstract class Kit {
}
