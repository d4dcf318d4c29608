package app.ir

// The other remotes send the same codes: each table takes IrCodeTable1's constants, which
// Class.getField finds on a superinterface.
interface IrCodeTable2 : IrCodeTable1
interface IrCodeTable3 : IrCodeTable1
interface IrCodeTable4 : IrCodeTable1
interface IrCodeTable5 : IrCodeTable1
interface IrCodeTable6 : IrCodeTable1
interface IrCodeTable7 : IrCodeTable1
