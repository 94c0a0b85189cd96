/* Stand-in for the China Unicom SDK's native library megjb, which MyApplication loads; the SDK's stand-in needs nothing of it. */
