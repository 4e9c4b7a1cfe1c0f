/*
 * Feeds handmade packets to JalsaNorUN.processPacket, each time with a fresh DeviceDataHub and
 * Events, and reads what it hands on from events.data. sample() builds sample packets and
 * battery() builds battery frames with a chosen sequence number.
 */
package com.torvovik.device;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The UN's packet parsing on plain packets: the sample packets cached between battery frames are
 * handed on when a frame comes, with a zero packet in place of each one missed.
 */
@RunWith(RobolectricTestRunner.class)
public class JalsaNorUNTest {

    @Test
    public void missedSamplePacketsArePaddedOneZeroPacketEach() {
        JalsaNorUN un = new JalsaNorUN();
        DeviceDataHub hub = new DeviceDataHub();
        Events events = new Events();
        un.processPacket(hub, sample(2), events);
        // Packets 3 and 4 are missed.
        un.processPacket(hub, sample(5), events);
        // Nothing is handed on until the battery frame arrives, which flushes sample 2, two zero
        // packets for 3 and 4, then sample 5.
        un.processPacket(hub, battery(0), events);
        List<Boolean> zero = new ArrayList<>();
        for (byte[] packet : events.data) {
            // Handed-on packets are compared with 24 zero bytes, although the input packets are 20
            // bytes long.
            zero.add(Arrays.equals(packet, new byte[24]));
        }
        assertEquals(Arrays.asList(false, true, true, false), zero);
    }

    @Test
    public void batteryFrameWrapCountsTheGapAsWithoutWrap() {
        // Both pairs are two apart modulo 256 (255 to 1 wraps through 0), so both must hand on the
        // same number of packets.
        assertEquals(handedOnAcross(10, 12), handedOnAcross(255, 1));
    }

    /**
     * The packets handed on when battery frame number to follows frame number from.
     */
    private static int handedOnAcross(int from, int to) {
        JalsaNorUN un = new JalsaNorUN();
        DeviceDataHub hub = new DeviceDataHub();
        Events events = new Events();
        un.processPacket(hub, battery(from), events);
        un.processPacket(hub, battery(to), events);
        return events.data.size();
    }

    /**
     * A sample packet: its number in bits 4..6 of byte 0, the first sample 1, the others 0.
     */
    private static byte[] sample(int number) {
        byte[] packet = new byte[20];
        // Works for numbers 0..7 and leaves bit 7 clear, so the packet is never read as a battery
        // frame; for example 5 becomes 0x50.
        packet[0] = (byte) (number << 4);
        // The one non-zero sample byte keeps a real packet distinct from a padding packet.
        packet[2] = 1;
        return packet;
    }

    /**
     * A battery frame: bit 7 of byte 0 set, level 60, its sequence number in byte 1.
     */
    private static byte[] battery(int number) {
        // 0x80 | 60 is 0xBC; a number above 127, such as 255, is stored as the signed byte -1.
        return new byte[]{(byte) (0x80 | 60), (byte) number, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }
}
