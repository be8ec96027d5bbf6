// Stand-in for the unserved HBluetooth library: the sending side of a connection, handed to onConnected.
package com.hjy.bluetooth.operator.abstra;

public abstract class Sender {
}
