// Stand-in for the boom menu library: how the pieces on the closed menu button are placed.
package com.nightonke.boommenu.Piece;

public enum PiecePlaceEnum {
    HAM_4
}
