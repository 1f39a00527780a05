package app.functions;

import ii.g_2;

public interface SuspendTypeD extends g_2 {
}
